/*
 * Wraps PrpdTypeRepos to page PrpdType entries by code type and description, list them by valid
 * status, and fetch, save or delete one entry by id within the class-level transaction.
 */
package ralbero.policy.product.service.commonBasic;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import ralbero.basic.model.PrpdType;
import ralbero.basic.repository.PrpdTypeRepos;
import ralbero.utils.Lang;

@Service
@Transactional
public class PrpdTypeService {
    @Autowired
    private PrpdTypeRepos prpdTypeRepos;

    public Page getPrpdTypes(String codeType, String codeTypeDesc, Pageable pageable) {
        Page<PrpdType> prpdTypePage = null;

        // Blank filters are turned into "", so the pattern becomes "%%" and accepts any non-null
        // column value. A codeType of "AB", for example, searches "%AB%".
        if(Lang.isEmpty(codeType))
            codeType = "";
        if(Lang.isEmpty(codeTypeDesc))
            codeTypeDesc = "";

        prpdTypePage = prpdTypeRepos.findByCodeTypeLikeAndCodeTypeDescLike("%"+codeType+"%",
                "%"+codeTypeDesc+"%",
                pageable
        );

        return prpdTypePage;
    }

    public PrpdType getPrpdTypeById(String id){
        return prpdTypeRepos.getOne(id);
    }

    public void savePrpdType(PrpdType prpdType){
        prpdTypeRepos.save(prpdType);
    }

    public void removePrpdTypeById(String id){
        prpdTypeRepos.delete(id);
    }

    /**
     * validStatus is passed through unchanged, so an exact match is required, unlike the LIKE
     * searches above.
     */
    public List<PrpdType> getPrpdTypesByValidStatus(String validStatus) {
        return prpdTypeRepos.findByValidStatus(validStatus) ;
    }
}
