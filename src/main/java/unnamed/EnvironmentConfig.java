package unnamed;

/** The environment settings AppModule provides. */
public class EnvironmentConfig {
}
