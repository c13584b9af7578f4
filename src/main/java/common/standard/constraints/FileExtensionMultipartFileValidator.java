/*
 * Validates one servlet multipart upload by extension. It cuts the extension from the original
 * filename itself, without CommonStringUtils, and requires it to be one of the FileExtension
 * annotation's allowExtension values stored by initialize.
 */
package common.standard.constraints;

import common.standard.constant.CommonStrings;

import java.util.Arrays;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;

class FileExtensionMultipartFileValidator implements ConstraintValidator<FileExtension, MultipartFile> {
    private static final Logger log = LoggerFactory.getLogger(FileExtensionMultipartFileValidator.class);

    private FileExtension constraint;

    @Override
    public void initialize(FileExtension constraintAnnotation) {
        ConstraintValidator.super.initialize(constraintAnnotation);
        this.constraint = constraintAnnotation;
    }

    @Override
    public boolean isValid(MultipartFile multipartFile, ConstraintValidatorContext constraintValidatorContext) {
        // A null original filename throws inside substring and is caught, leaving this false.
        boolean result = false;
        try{
            String originFileName = multipartFile.getOriginalFilename();
            // Takes the text after the last dot: report.final.pdf gives pdf. A name with no dot
            // makes lastIndexOf return -1, so substring(0) yields the whole name. A name ending in
            // a dot yields an empty string.
            String extension = originFileName.substring(originFileName.lastIndexOf(CommonStrings.DOT) + 1);
            result = Arrays.asList(constraint.allowExtension()).contains(extension);
        }catch (Exception ex){
            log.warn("Validation Fail : {}", ex);
        }
        return result;
    }
}
