/*
 * Binds the context.mock.auth configuration properties to a sign-in flag, a sign-in type, a member
 * id and a member name; when nothing is configured, the defaults mean not signed in with type
 * NONE. AuthContextFilter reads these getters on each request, and the public setters let Spring's
 * property binding fill them.
 */
package common.standard.context.auth;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Deprecated(since = "1.18.7")
@Component
@ConfigurationProperties(prefix = "context.mock.auth")
public class AuthContextMockProperties {
    private boolean sign = false;

    private SignInType type = SignInType.NONE;

    private String memberId = "";

    private String memberName = "";


    public boolean isSign() {
        return sign;
    }

    public SignInType getType() {
        return type;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public void setType(SignInType type) {
        this.type = type;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
