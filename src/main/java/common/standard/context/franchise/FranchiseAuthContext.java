/*
 * Holds a franchise sign-in flag, store code and store flags in one Spring service bean. Any
 * caller can read them, but only code in this package can set them.
 */
package common.standard.context.franchise;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import org.springframework.stereotype.Service;

@Deprecated(since = "1.18.7")
@Getter
@Service
public class FranchiseAuthContext {
    @Setter(AccessLevel.PACKAGE)
    boolean franchiseSignIn = false;
    @Setter(AccessLevel.PACKAGE)
    String franchiseStoreCode = "";
    /**
     * Starts at Integer.MIN_VALUE until a value is assigned.
     */
    @Setter(AccessLevel.PACKAGE)
    int franchiseStoreFlags = Integer.MIN_VALUE;

    public FranchiseAuthContext() {
    }

    public FranchiseAuthContext(boolean franchiseSignIn, String franchiseStoreCode, int franchiseStoreFlags) {
        this.franchiseSignIn = franchiseSignIn;
        this.franchiseStoreCode = franchiseStoreCode;
        this.franchiseStoreFlags = franchiseStoreFlags;
    }
}
