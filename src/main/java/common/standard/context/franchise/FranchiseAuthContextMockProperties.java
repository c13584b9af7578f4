/*
 * Binds properties under context.mock.franchise-auth to a sign-in flag, store code and store flag,
 * which the filter copies into the context on each request.
 */
package common.standard.context.franchise;

import lombok.Getter;
import lombok.Setter;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Deprecated(since = "1.18.7")
@Component
@ConfigurationProperties(prefix = "context.mock.franchise-auth")
@Getter
@Setter
public class FranchiseAuthContextMockProperties {
    private boolean franchiseSignIn = false;
    private String franchiseStoreCode = "";
    private int franchiseStoreFlag = Integer.MIN_VALUE;
}
