// Stand-in for Tangram 2.x's BannerEntityCard (a banner card used as a cell); in the served Tangram 3.3.6 that role is BannerCell's, so it is one.
package com.tmall.wireless.tangram.structure.entitycard;

import com.tmall.wireless.tangram.structure.cell.BannerCell;

public class BannerEntityCard extends BannerCell {
}
