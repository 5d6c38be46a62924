/*
 * Holds a version split into six nullable integer parts, each bound by Gson to its own PascalCase
 * key.
 */
package de.teldetix.detouro.api.dto

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality compares all six parts, and a null part equals only another null.
 */
data class Version(
        @SerializedName("Major")
        val major: Int?,
        @SerializedName("Minor")
        val minor: Int?,
        @SerializedName("Build")
        val build: Int?,
        @SerializedName("Revision")
        val revision: Int?,
        @SerializedName("MajorRevision")
        val majorRevision: Int?,
        @SerializedName("MinorRevision")
        val minorRevision: Int?
)
