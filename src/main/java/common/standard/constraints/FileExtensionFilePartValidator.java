/*
 * Validates one reactive file part by passing its filename to CommonStringUtils.getExtension and
 * requiring the result to be one of the FileExtension annotation's allowExtension values, stored
 * earlier by initialize.
 */
package common.standard.constraints;

import common.standard.util.CommonStringUtils;

import java.util.Arrays;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.codec.multipart.FilePart;

class FileExtensionFilePartValidator implements ConstraintValidator<FileExtension, FilePart> {
    private static final Logger log = LoggerFactory.getLogger(FileExtensionFilePartValidator.class);

    private FileExtension constraint;

    @Override
    public void initialize(FileExtension constraintAnnotation) {
        ConstraintValidator.super.initialize(constraintAnnotation);
        this.constraint = constraintAnnotation;
    }

    @Override
    public boolean isValid(FilePart filePart, ConstraintValidatorContext constraintValidatorContext) {
        // Any exception, including a null part, leaves this false and is logged rather than
        // thrown.
        boolean result = false;
        try{
            String extension = CommonStringUtils.getExtension(filePart.filename());
            // Comparison is exact String equality, so the outcome depends on the exact text
            // getExtension returns, letter case included.
            result = Arrays.asList(constraint.allowExtension()).contains(extension);
        }catch (Exception ex){
            log.warn("Validation Fail : {}", ex);
        }
        return result;
    }
}
