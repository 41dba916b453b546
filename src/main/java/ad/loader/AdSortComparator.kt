package ad.loader

import admodel.AdConfig

// Orders entries by their sort value, highest first.
class AdSortComparator: Comparator<AdConfig> {
    override fun compare(o1: AdConfig, o2: AdConfig): Int {
        // Swapped arguments sort descending. sortWith is stable, so equal values keep their list
        // order.
        return compareValues(o2.sort, o1.sort)
    }
}
