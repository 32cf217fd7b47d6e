/*
 * Holds four values of one type, with data-class equality and copy.
 */
package com.teltavel.rsmc.util

data class Quadruple<T>(val first: T, val second: T, val third: T, val fourth: T)
