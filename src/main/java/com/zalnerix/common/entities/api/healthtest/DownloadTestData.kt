package com.zalnerix.common.entities.api.healthtest

/** The member's downloadable test reports, a JSON array. */
class DownloadTestData : ArrayList<DownloadTestDataItem>()

/** One report: its date, observation (shown as its name), and where to open it (url, file). */
data class DownloadTestDataItem(
    val date: String,
    val observation: String?,
    val url: String,
    val file: String
)
