package common.standard.constraints;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * <h1>업로드 파일의 확장자 제약</h1>
 * <br>
 * MultipartFile, FilePart 또는 그 Collection 의 파일 확장자가 allowExtension 중 하나인지 검사한다.
 *
 */
@Documented
@Constraint(validatedBy = {
        FileExtensionMultipartFileValidator.class,
        FileExtensionMultipartFileListValidator.class,
        FileExtensionFilePartValidator.class,
        FileExtensionFilePartListValidator.class
})
@Target({ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface FileExtension {
    String message() default "Not allowed file extension.";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

    /** 허용하는 확장자 */
    String[] allowExtension();
}
