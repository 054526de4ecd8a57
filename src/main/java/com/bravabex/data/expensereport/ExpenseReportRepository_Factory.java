/*
 * Builds ExpenseReportRepository objects from an ExpenseReportApi and a Context. get() resolves
 * both stored providers on each call, and newInstance hands them to the constructor, with the API
 * first and the Context second.
 */
package com.bravabex.data.expensereport;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpenseReportRepository_Factory implements Factory<ExpenseReportRepository> {
  private final Provider<ExpenseReportApi> expenseReportApiProvider;

  private final Provider<Context> contextProvider;

  public ExpenseReportRepository_Factory(
      Provider<ExpenseReportApi> expenseReportApiProvider,
      Provider<Context> contextProvider) {
    this.expenseReportApiProvider = expenseReportApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExpenseReportRepository get() {
    // The API provider is asked before the Context provider. If it throws, no Context is fetched
    // and no repository is built.
    return newInstance(expenseReportApiProvider.get(), contextProvider.get());
  }

  public static ExpenseReportRepository_Factory create(
      Provider<ExpenseReportApi> expenseReportApiProvider,
      Provider<Context> contextProvider) {
    return new ExpenseReportRepository_Factory(expenseReportApiProvider, contextProvider);
  }

  public static ExpenseReportRepository newInstance(ExpenseReportApi expenseReportApi,
      Context context) {
    return new ExpenseReportRepository(expenseReportApi, context);
  }
}
