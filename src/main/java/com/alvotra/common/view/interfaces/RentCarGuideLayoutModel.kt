/*
 * Text values a rent car guide layout shows: its title and its join label.
 */
package com.alvotra.common.view.interfaces

interface RentCarGuideLayoutModel {
    val guideTitle: String
    val guideJoin: String
}
