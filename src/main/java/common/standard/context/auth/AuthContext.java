/*
 * Holds sign-in state as a Spring service bean: whether someone is signed in, the sign-in type, a
 * member id and a member name. Getters are public, while setters are package-private, so only
 * classes in this package, such as AuthContextFilter, change it. The defaults are not signed in,
 * type NONE and empty strings.
 */
package common.standard.context.auth;

import org.springframework.stereotype.Service;

@Deprecated(since = "1.18.7")
@Service
public class AuthContext {

    private boolean signIn = false;
    private SignInType type = SignInType.NONE;
    private String memberId = "";
    private String memberName = "";

    public boolean isSignIn() {
        return signIn;
    }
    public SignInType getType(){
        return type;
    }
    public String getMemberId() {
        return memberId;
    }
    public String getMemberName() {
        return memberName;
    }

    void setSignIn(boolean signIn) {
        this.signIn = signIn;
    }

    void setType(SignInType type) {
        this.type = type;
    }

    void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public AuthContext() {
    }

    public AuthContext(boolean signIn, SignInType type, String memberId, String memberName) {
        this.signIn = signIn;
        this.type = type;
        this.memberId = memberId;
        this.memberName = memberName;
    }
}
