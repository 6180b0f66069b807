package unnamed;

/** The file indexer AppModule provides. */
public class FileIndexer {
}
