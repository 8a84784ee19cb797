/*
 * Holds a single URL; the no-argument constructor lets a parser fill it in.
 */
package london.secondscreen.api.response;

public class MapResponse {

    public String url;

    public MapResponse() {

    }

    public MapResponse(String url) {
        this.url = url;
    }
}
