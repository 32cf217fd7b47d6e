/*
 * Rounds doubles to a step, pushes values away from zero, picks a random sign and converts between
 * Roman numerals and ints. The conversions share numberValues, a largest-first table of values and
 * their symbols. Its single-letter entries fill singleValues at init, and parsing looks up each
 * character there. Any character outside that map makes parsing throw IllegalArgumentException.
 */
package com.teltavel.rsmc.util

import java.util.Random
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.sign

object NumberUtils {

    private val singleValues = hashMapOf<Char, Int>()
    /**
     * Must stay in descending order, because intToRoman takes the largest symbol that still fits
     * at each step.
     */
    private val numberValues = arrayOf(
        1000 to "M",
        900 to "CM",
        500 to "D",
        400 to "CD",
        100 to "C",
        90 to "XC",
        50 to "L",
        40 to "XL",
        10 to "X",
        9 to "IX",
        5 to "V",
        4 to "IV",
        1 to "I"
    )
    private val numerals = "IVXLCDM".toCharArray()

    init {
        numberValues.forEach { (num, roman) ->
            if (roman.length == 1) map(roman[0], num)
        }
    }

    /**
     * Scales by the step's inverse, rounds, then scales back: 2.37 with step 0.5 gives mult 2,
     * 4.74 rounds to 5, result 2.5.
     */
    fun roundToNearest(toRound: Double, placeMarker: Double): Double {
        val mult = 1 / placeMarker
        return (toRound * mult).roundToInt() / mult
    }

    fun floorToNearest(toRound: Double, placeMarker: Double): Double {
        val mult = 1 / placeMarker
        return floor(toRound * mult) / mult
    }

    fun ceilToNearest(toRound: Double, placeMarker: Double): Double {
        val mult = 1 / placeMarker
        return ceil(toRound * mult) / mult
    }

    /**
     * Adds expand to the magnitude and keeps the sign: -3 with expand 2 gives -5, while zero stays
     * zero.
     */
    fun linExp(value: Double, expand: Double): Double {
        if (value == 0.0) return 0.0

        val signum = value.sign

        return signum * (abs(value) + expand)
    }

    /**
     * nextInt(2) gives 0 or 1, which maps to -1 or 1.
     */
    fun randomNextSign(r: Random): Int = (r.nextInt(2) * 2) - 1

    @JvmStatic
    fun intToRoman(arabic: Int): String {
        var remaining = arabic

        val ret = StringBuilder()

        // Greedy subtraction: 1994 takes M, CM, XC, IV to give MCMXCIV. Zero or a negative input
        // gives an empty string.
        numberValues.forEach { (num, roman) ->
            while (remaining >= num) {
                ret.append(roman)
                remaining -= num
            }
        }

        return ret.toString()
    }

    fun romanToInt(roman: String): Int {

        var ret = 0
        val chars = roman.toCharArray()

        var i = 0
        // Reads left to right: "XIV" adds 10, then the pair IV adds 4, for 14. An empty string
        // gives 0.
        while (i < chars.size) {
            val current = chars[i]
            if (i < chars.size - 1) {
                val next = chars[i + 1]
                // A pair only counts as subtractive when the second value is exactly five or ten
                // times the first. The pair then uses up both characters.
                if (isSubtractivePair(current, next)) {
                    ret += subtract(current, next)
                    ++i
                } else {
                    ret += value(current)
                }
            } else {
                ret += value(current)
            }
            ++i
        }

        return ret
    }

    private fun map(c: Char, i: Int) {
        singleValues[c] = i
    }

    private fun subtract(first: Char, second: Char): Int {
        return value(second) - value(first)
    }

    /**
     * Integer division keeps only ratios of exactly 5 or 10, so "IC" is not a pair and parses as 1
     * + 100 = 101.
     */
    private fun isSubtractivePair(first: Char, second: Char): Boolean {
        return value(first) < value(second)
                && (value(second) / value(first) == 10 || value(second) / value(first) == 5)
    }

    private fun value(c: Char): Int {
        require(valid(c)) { "$c is not a valid Roman Numeral" }
        return singleValues[c]!!
    }

    private fun valid(c: Char): Boolean {
        return singleValues.containsKey(c)
    }

}
