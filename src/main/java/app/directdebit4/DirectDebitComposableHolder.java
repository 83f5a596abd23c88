/*
 * Wraps four of the shared DirectDebitComposables instances as ComposableLambda singletons, each
 * with its own fixed key and tracking off, built once when the class initialises. headerLambda
 * wraps primaryTextLambda, and paddingLambda has no wrapper here.
 */
package app.directdebit4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DirectDebitComposableHolder {
   public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(-1979269582, false, DirectDebitComposables.primaryTextLambda);
   public static final ComposableLambda iconLambda = ComposableLambdaKt.composableLambdaInstance(906262323, false, DirectDebitComposables.iconLambda);
   public static final ComposableLambda appBarLambda = ComposableLambdaKt.composableLambdaInstance(331036095, false, DirectDebitComposables.appBarLambda);
   public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(1776604684, false, DirectDebitComposables.titleLambda);
}
