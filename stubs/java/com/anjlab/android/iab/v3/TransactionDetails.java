package com.anjlab.android.iab.v3;

/** Stand-in for the billing library's purchase details. */
public class TransactionDetails {
}
