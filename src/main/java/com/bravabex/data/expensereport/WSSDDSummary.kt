package com.bravabex.data.expensereport

import hc.c_2

data class WSSDDSummary(
        @c_2("obfuscatedAccountNumber")
        val obfuscatedAccountNumber: String
)
