package app.directdebit4;

import app.ui.lambda.ComposableLambda;

public abstract class DirectDebitComposableHolder {
   /**
    * Each wrapper shares one static DirectDebitComposables instance. The last number identifies
    * the lambda, so keep every value unique.
    */
   public static final ComposableLambda headerLambda = new ComposableLambda(DirectDebitComposables.primaryTextLambda, false, -1979269582);
   public static final ComposableLambda iconLambda = new ComposableLambda(DirectDebitComposables.iconLambda, false, 906262323);
   public static final ComposableLambda appBarLambda = new ComposableLambda(DirectDebitComposables.appBarLambda, false, 331036095);
   public static final ComposableLambda titleLambda = new ComposableLambda(DirectDebitComposables.titleLambda, false, 1776604684);
}
