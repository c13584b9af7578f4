/*
 * Lists the sign-in kinds through the GenericEnum contract. Each constant pairs a short code
 * returned by getValue with a Korean description returned by getDescription.
 */
package common.standard.context.auth;

import common.standard.enums.GenericEnum;

import jdk.jfr.Description;

@Deprecated(since = "1.18.7")
@Description("로그인 유형 종류")
public enum SignInType implements GenericEnum<String> {

    PERSONAL_MEMBER ("M", "개인 회원"),      //개인회원
    CORPORATION_MEMBER ("C", "기업 회원"),   //기업회원
    /**
     * NONE is the default type in both AuthContext and AuthContextMockProperties.
     */
    NONE ("", "NONE"),                      //로그인정보 없음
;
    final String value;
    final String description;

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    SignInType(String value, String description){
        this.value = value;
        this.description = description;
    }
}
