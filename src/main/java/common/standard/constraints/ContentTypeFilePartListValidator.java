/*
 * Checks that every part in a reactive multipart collection declares a content type found in the
 * ContentType annotation's allowType list. initialize stores the annotation and isValid reads it,
 * so initialize must run first.
 */
package common.standard.constraints;

import java.util.Arrays;
import java.util.Collection;
import java.util.Optional;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.codec.multipart.FilePart;
import org.springframework.util.MimeType;

class ContentTypeFilePartListValidator implements ConstraintValidator<ContentType, Collection<FilePart>> {
    private static final Logger log = LoggerFactory.getLogger(ContentTypeFilePartListValidator.class);

    private ContentType constraint;

    @Override
    public void initialize(ContentType constraintAnnotation) {
        ConstraintValidator.super.initialize(constraintAnnotation);
        this.constraint = constraintAnnotation;
    }

    @Override
    public boolean isValid(Collection<FilePart> fileParts, ConstraintValidatorContext constraintValidatorContext) {
        // Starts false so that any exception, such as a null collection, reports the value as
        // invalid instead of propagating.
        boolean result = false;
        try{
            // An empty collection passes because allMatch is vacuously true. A part without a
            // Content-Type header is compared as an empty string. Each header is turned into text
            // with MimeType.toString and matched exactly and case-sensitively, e.g. image/png
            // passes only if allowType lists image/png.
            result = fileParts.stream().allMatch(
                    filePart ->
                            Arrays.asList(constraint.allowType()).contains(
                                    Optional.ofNullable(filePart.headers().getContentType()).map(MimeType::toString).orElse("")));
        }catch (Exception ex){
            log.warn("Validation Fail : {}", ex);
        }
        return result;
    }
}
