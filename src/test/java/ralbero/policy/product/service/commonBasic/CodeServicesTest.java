/*
 * Rolled-back round trips for the code and code-type services: save, filter through positional
 * arguments, fetch by id, remove and count zero.
 */
package ralbero.policy.product.service.commonBasic;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import ralbero.ServiceTest;
import ralbero.basic.model.PrpdCode;
import ralbero.basic.model.PrpdType;

public class CodeServicesTest extends ServiceTest {
    @Autowired
    PrpdCodeService codeService;
    @Autowired
    PrpdTypeService typeService;

    @Test
    public void codes() {
        PrpdCode code = new PrpdCode();
        code.setCodeType("Sex");
        code.setCodeCode("1");
        code.setCodeCName("男");
        codeService.savePrpdCode(code);

        // Arguments are codeType, codeCode and codeCName; all null counts every code, and a
        // different codeType alone rules this one out.
        assertEquals(1, codeService.getPrpdCodes(null, null, null, PAGE).getTotalElements());
        assertEquals(1, codeService.getPrpdCodes("Sex", "1", "男", PAGE).getTotalElements());
        assertEquals(0, codeService.getPrpdCodes("Currency", null, null, PAGE).getTotalElements());
        assertEquals("男", codeService.getPrpdCodeById(code.getId()).getCodeCName());

        codeService.removePrpdCodeById(code.getId());
        assertEquals(0, codeService.getPrpdCodes(null, null, null, PAGE).getTotalElements());
    }

    @Test
    public void codeTypes() {
        PrpdType type = new PrpdType();
        type.setCodeType("Sex");
        type.setCodeTypeDesc("性别");
        type.setValidStatus("1");
        typeService.savePrpdType(type);

        // getPrpdTypes takes codeType and then a description filter; '性' as part of '性别' matches.
        assertEquals(1, typeService.getPrpdTypes(null, "性", PAGE).getTotalElements());
        assertEquals(0, typeService.getPrpdTypes("Currency", null, PAGE).getTotalElements());
        // Only validStatus '1' was saved, so '0' finds none.
        assertEquals(1, typeService.getPrpdTypesByValidStatus("1").size());
        assertEquals(0, typeService.getPrpdTypesByValidStatus("0").size());
        assertEquals("性别", typeService.getPrpdTypeById(type.getId()).getCodeTypeDesc());

        // After removal, both filters null count zero types.
        typeService.removePrpdTypeById(type.getId());
        assertEquals(0, typeService.getPrpdTypes(null, null, PAGE).getTotalElements());
    }
}
