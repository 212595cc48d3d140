/*
 * Picture, link, title and text that ShareAction passes to the share dialog.
 */
package com.alvotra.common.model

data class WebShareInfo(
    var pic: String,
    var url: String,
    var title: String,
    var content: String
)
