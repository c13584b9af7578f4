package common.standard.constraints;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * <h1>업로드 파일의 Content-Type 제약</h1>
 * <br>
 * MultipartFile, FilePart 또는 그 Collection 의 Content-Type 이 allowType 중 하나인지 검사한다.
 *
 */
@Documented
@Constraint(validatedBy = {
        ContentTypeMultipartFileValidator.class,
        ContentTypeMultipartFileListValidator.class,
        ContentTypeFilePartValidator.class,
        ContentTypeFilePartListValidator.class
})
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface ContentType {
    String message() default "Not allowed content type.";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

    /** 허용하는 Content-Type */
    String[] allowType();
}
