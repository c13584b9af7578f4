/*
 * Checks that ClientOsType.get maps a User-Agent string to its OS family, with an unknown or null
 * agent giving NONE.
 */
package common.standard.context.client;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

class ClientOsTypeTest {

    @Test
    void userAgentGivesItsOsFamily() {
        assertThat(ClientOsType.get("Mozilla/5.0 (iPhone; CPU iPhone OS 17_0 like Mac OS X)")).isEqualTo(ClientOsType.IOS);
        // An iPad agent maps to IOS too, though it lacks the word iPhone.
        assertThat(ClientOsType.get("Mozilla/5.0 (iPad; CPU OS 17_0 like Mac OS X)")).isEqualTo(ClientOsType.IOS);
        assertThat(ClientOsType.get("Mozilla/5.0 (Windows NT 10.0; Win64; x64)")).isEqualTo(ClientOsType.WINDOWS);
        // The iOS agents also contain Mac OS X, yet they map to IOS, so get must tell them apart
        // from this Macintosh one.
        assertThat(ClientOsType.get("Mozilla/5.0 (Macintosh; Intel Mac OS X 14_0)")).isEqualTo(ClientOsType.MACOS);
        assertThat(ClientOsType.get("Mozilla/5.0 (Linux; Android 14; Pixel 8)")).isEqualTo(ClientOsType.ANDROID);
        assertThat(ClientOsType.get("curl/8.0")).isEqualTo(ClientOsType.NONE);
        // null gives NONE rather than an exception.
        assertThat(ClientOsType.get(null)).isEqualTo(ClientOsType.NONE);
    }
}
