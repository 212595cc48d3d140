/*
 * Callbacks for clicks on the rent car guide's banner, service and join elements.
 */
package com.alvotra.common.view.interfaces

interface RentCarGuideLayoutEventHandler {
    fun onCarGuideBannerClick()
    fun onCarGuideServiceClick()
    fun onCarGuideJoinClick()
}
