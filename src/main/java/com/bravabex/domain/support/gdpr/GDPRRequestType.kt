package com.bravabex.domain.support.gdpr

/**
 * Kinds of data protection request a user can make about their own data.
 */
enum class GDPRRequestType {
  GET_DATA, //Get a copy of data
  UPDATE_DATA, //rectify data
  DELETE_DATA //delete the data
}
