/*
 * Validates a single reactive file part by checking that its Content-Type header, turned into
 * text, appears exactly in the allowType list of the ContentType annotation stored by initialize.
 */
package common.standard.constraints;

import java.util.Arrays;
import java.util.Optional;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.codec.multipart.FilePart;
import org.springframework.util.MimeType;

class ContentTypeFilePartValidator implements ConstraintValidator<ContentType, FilePart> {
    private static final Logger log = LoggerFactory.getLogger(ContentTypeFilePartValidator.class);

    private ContentType constraint;

    @Override
    public void initialize(ContentType constraintAnnotation) {
        ConstraintValidator.super.initialize(constraintAnnotation);
        this.constraint = constraintAnnotation;
    }

    @Override
    public boolean isValid(FilePart filePart, ConstraintValidatorContext constraintValidatorContext) {
        // Any exception, such as a null part, leaves this false; it is logged, not rethrown.
        boolean result = false;
        try{
            // A missing header becomes an empty string, so the part passes only if allowType lists
            // that empty value.
            String contentType = Optional.ofNullable(filePart.headers().getContentType()).map(MimeType::toString).orElse("");
            result = Arrays.asList(constraint.allowType()).contains(contentType);
        }catch (Exception ex){
            log.warn("Validation Fail : {}", ex);
        }
        return result;
    }
}
