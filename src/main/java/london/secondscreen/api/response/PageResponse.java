/*
 * Holds one page of items together with the paging counters the server sends with it.
 */
package london.secondscreen.api.response;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list; pages are 0-based.
 */
public class PageResponse<T> {

    /**
     * The list starts empty rather than null, so an instance made with the no-argument constructor
     * has an empty list until data is set.
     */
    public List<T> data = new ArrayList<>();
    public int totalPages;
    public long totalElements;
    public boolean first;
    public boolean last;
    public boolean hasNext;
    public boolean hasPrevious;

    public PageResponse() {

    }

    /**
     * This constructor stores the given list as it is, so passing a null list leaves data null.
     */
    public PageResponse(List<T> data, int totalPages, long totalElements, boolean first, boolean last,
                        boolean hasNext, boolean hasPrevious) {
        this.data = data;
        this.totalPages = totalPages;
        this.totalElements = totalElements;
        this.first = first;
        this.last = last;
        this.hasNext = hasNext;
        this.hasPrevious = hasPrevious;
    }
}
