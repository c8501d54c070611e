/*
 * Holds one gun's image resource id and its name, magazine, rounds-per-magazine, description and
 * operator mod text, and exposes them only through toString.
 */
package com.jalvevia.blackops4classcreator

class Gun(
    gunImg: Int,
    gunName: String,
    gunMags: String,
    roundsMag: String,
    gunDescription: String,
    gunOperatorMod: String
) {
    private val gunImage: Int = gunImg
    private val name: String = gunName
    private var mags: String = gunMags
    private var roundsPerMag: String = roundsMag
    private val description: String = gunDescription
    private val operatorMod: String = gunOperatorMod

    /**
     * Yields Gun(gunImage=…, name='…', …), with each string field in single quotes and the image
     * id unquoted.
     */
    override fun toString(): String {
        return "Gun(" + "gunImage=" +
                gunImage + ", name=\'" +
                name + '\'' + ", mags=\'" +
                mags + '\'' + ", roundsPerMag=\'" +
                roundsPerMag + '\'' + ", description=\'" +
                description + '\'' + ", operatorMod=\'" +
                operatorMod + '\'' + ')'
    }
}
