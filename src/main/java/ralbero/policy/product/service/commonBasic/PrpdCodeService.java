/*
 * Wraps PrpdCodeRepos to page through PrpdCode entries filtered by code type, code and name, and
 * to fetch, save or delete one entry by id inside the class-level transaction.
 */
package ralbero.policy.product.service.commonBasic;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import ralbero.basic.model.PrpdCode;
import ralbero.basic.repository.PrpdCodeRepos;
import ralbero.utils.Lang;

@Service
@Transactional
public class PrpdCodeService {
    @Autowired
    private PrpdCodeRepos prpdCodeRepos;

    public Page getPrpdCodes(String codeType, String codeCode, String codeCName, Pageable pageable) {
        Page<PrpdCode> prpdCodePage = null;

        // Empty filters become "", so each pattern is "%%" and matches any non-null value. SQL
        // LIKE never matches NULL, so rows with a null column drop out even when that filter is
        // blank.
        if(Lang.isEmpty(codeType))
            codeType = "";
        if(Lang.isEmpty(codeCode))
            codeCode = "";
        if(Lang.isEmpty(codeCName))
            codeCName = "";

        prpdCodePage = prpdCodeRepos.findByCodeTypeLikeAndCodeCodeLikeAndCodeCNameLike("%"+codeType+"%",
                "%"+codeCode+"%",
                "%"+codeCName+"%",
                pageable
        );

        return prpdCodePage;
    }

    public PrpdCode getPrpdCodeById(String id){
        return prpdCodeRepos.getOne(id);
    }

    public void savePrpdCode(PrpdCode prpdCode){
        prpdCodeRepos.save(prpdCode);
    }

    public void removePrpdCodeById(String id){
        prpdCodeRepos.delete(id);
    }
}
