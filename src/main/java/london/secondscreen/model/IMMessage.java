package london.secondscreen.model;

/**
 * A chat message. Two messages with the same id are equal, so one that arrives both over REST
 * and over the WebSocket is listed once.
 */
public class IMMessage {

    private long id;
    private String userName;
    private String message;
    private long date;
    private boolean readFlag;

    public IMMessage() {

    }

    public long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getMessage() {
        return message;
    }

    public long getDate() {
        return date;
    }

    public boolean isReadFlag() {
        return readFlag;
    }

    public void setReadFlag(boolean readFlag) {
        this.readFlag = readFlag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return id == ((IMMessage) o).id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }
}
