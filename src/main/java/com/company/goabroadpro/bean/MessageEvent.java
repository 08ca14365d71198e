package com.company.goabroadpro.bean;

/**
 * Posted after a goods page loads: whether more pages follow.
 */
public class MessageEvent {
    private boolean hasMore;

    public MessageEvent(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
