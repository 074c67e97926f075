package com.briviza.lightweight.views

/**
 * Values for CustomAgreementPop's pageFrom. PAGE_SCAN skips the two-step decline flow.
 */
const val PAGE_LAUNCH = 10
const val PAGE_SCAN = 11
