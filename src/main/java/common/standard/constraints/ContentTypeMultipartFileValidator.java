/*
 * Validates one servlet multipart upload by checking that its reported content type appears
 * exactly in the ContentType annotation's allowType list, which initialize stores before any call
 * to isValid.
 */
package common.standard.constraints;

import java.util.Arrays;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;

class ContentTypeMultipartFileValidator implements ConstraintValidator<ContentType, MultipartFile> {
    private static final Logger log = LoggerFactory.getLogger(ContentTypeMultipartFileValidator.class);

    private ContentType constraint;

    @Override
    public void initialize(ContentType constraintAnnotation) {
        ConstraintValidator.super.initialize(constraintAnnotation);
        this.constraint = constraintAnnotation;
    }

    @Override
    public boolean isValid(MultipartFile multipartFile, ConstraintValidatorContext constraintValidatorContext) {
        // Any exception, such as a null file, leaves this false and is only logged.
        boolean result = false;
        try{
            // getContentType can return null; contains then finds no match, because annotation
            // arrays hold no nulls.
            String contentType = multipartFile.getContentType();
            result = Arrays.asList(constraint.allowType()).contains(contentType);
        }catch (Exception ex){
            log.warn("Validation Fail : {}", ex);
        }
        return result;
    }
}
