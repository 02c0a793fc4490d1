/*
 * Holds integer ids for bindable variable names, as Android data binding passes them to
 * setVariable and notifyPropertyChanged. The id 0 (_all) stands for every property.
 */
package com.fenlerel.app;

public class BR {
  public static final int _all = 0;

  public static final int cashbackRequest = 1;

  public static final int giftCard = 2;

  public static final int giftcardInfo = 3;

  public static final int paymentInfo = 4;

  public static final int paymentSetting = 5;

  public static final int storeVisitInfo = 6;

  public static final int term = 7;

  public static final int transaction = 8;

  public static final int viewModel = 9;
}
