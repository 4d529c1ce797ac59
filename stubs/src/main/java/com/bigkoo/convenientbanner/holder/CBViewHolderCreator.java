/*
 * Stand-in for ConvenientBanner's CBViewHolderCreator (com.bigkoo.convenientbanner.holder), which no
 * registry serves: gives a new Holder for each banner page. H is left unbounded because a caller
 * implements it raw, returning Object.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {

    H createHolder();
}
