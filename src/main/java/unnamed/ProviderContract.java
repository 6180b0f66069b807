package unnamed;

import java.util.List;
import java.util.Map;

public interface ProviderContract extends BaseContract {
    // Creates a ContractInitializer when the interface is initialized.
    boolean INITIALIZED = initialize();

    static boolean initialize() {
        new ContractInitializer();
        return true;
    }

    Map<String, List<String>> getHeaders();
}
