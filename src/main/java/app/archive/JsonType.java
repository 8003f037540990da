package app.archive;

/**
 * Plain JSON download, matched by the application/json content type and needing no unpacking.
 */
public final class JsonType extends ArchiveType {

    public static final JsonType JSON = new JsonType(".json");

    public JsonType(String extension) {
        super(extension);
    }

    @Override
    public boolean matchesMimeType(String contentType) {
        return contentType.toLowerCase()
                .contains("application/json");
    }

}
