package com.bravabex.data.expensereport;

import android.content.Context;

import ck.UnclosedSessionViewModel2;

import el.Provider2;

public final class ExpenseReportRepository_Factory implements UnclosedSessionViewModel2<ExpenseReportRepository> {
  private final Provider2<ExpenseReportApi> expenseReportApiProvider;

  private final Provider2<Context> contextProvider;

  public ExpenseReportRepository_Factory(
      Provider2<ExpenseReportApi> expenseReportApiProvider,
      Provider2<Context> contextProvider) {
    this.expenseReportApiProvider = expenseReportApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExpenseReportRepository get() {
    // Fetches the expense report API before the Context and builds a new ExpenseReportRepository
    // per get call.
    return newInstance(expenseReportApiProvider.get(), contextProvider.get());
  }

  public static ExpenseReportRepository_Factory create(
      Provider2<ExpenseReportApi> expenseReportApiProvider,
      Provider2<Context> contextProvider) {
    return new ExpenseReportRepository_Factory(expenseReportApiProvider, contextProvider);
  }

  /**
   * Direct construction path with both dependencies already resolved.
   */
  public static ExpenseReportRepository newInstance(ExpenseReportApi expenseReportApi,
      Context context) {
    return new ExpenseReportRepository(expenseReportApi, context);
  }
}
