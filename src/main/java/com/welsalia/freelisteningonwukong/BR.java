/*
 * Gives each data-binding variable and property name a fixed int id. Bindings compare these ids in
 * setVariable and pass them to notifyPropertyChanged.
 */
package com.welsalia.freelisteningonwukong;

public class BR {
  /**
   * Id 0 is data binding's catch-all that stands for every property at once.
   */
  public static final int _all = 0;
  public static final int currentBg = 1;
  public static final int currentFont = 2;
  public static final int email = 3;
  public static final int imgRs = 4;
  public static final int index = 5;
  public static final int isDarkMode = 6;
  public static final int item = 7;
  public static final int loadMoreState = 8;
  public static final int onClickBack = 9;
  public static final int onClickCancel = 10;
  public static final int onClickClose = 11;
  public static final int onClickConfirm = 12;
  public static final int onClickJump = 13;
  public static final int onClickListener = 14;
  public static final int onItemClickListener = 15;
  public static final int page = 16;
  public static final int position = 17;
  public static final int showSelect = 18;
  public static final int title = 19;
  public static final int todayGiveBi = 20;
  public static final int todaySignCount = 21;
  public static final int totalSignDay = 22;
  public static final int url = 23;
  public static final int viewModel = 24;
  public static final int vm = 25;
  /**
   * Each id only has to be distinct, so data sitting at 26, outside the alphabetical order of the
   * others, changes nothing.
   */
  public static final int data = 26;
}
