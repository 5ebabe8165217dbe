/*
 * Spring service over PrpdRiskLimitRepos for risk limit records. It runs a paged search through a
 * derived repository query with three LIKE conditions on clauseCode, riskCode and limitCode, and
 * fetches, saves or deletes a limit by id, all in the class-level transaction.
 */
package ralbero.policy.product.service.bisicData;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import ralbero.basic.model.PrpdRiskLimit;
import ralbero.basic.repository.PrpdRiskLimitRepos;
import ralbero.utils.Lang;

@Service
@Transactional
public class PrpdRiskLimitService {

    @Autowired
    private PrpdRiskLimitRepos prpdRiskLimitRepos;

    public Page getPrpdRiskItems(String clauseCode, String riskCode,String limitCode, Pageable pageable){
        Page<PrpdRiskLimit> prpdRiskLimitPage =null;
        // Empty codes are turned into "", so their pattern becomes "%%", which matches any
        // non-null value. For example, riskCode "07" alone yields "%%", "%07%" and "%%".
        if(Lang.isEmpty(clauseCode)){
            clauseCode="";
        }
        if(Lang.isEmpty(riskCode)){
            riskCode="";
        }
        if(Lang.isEmpty(limitCode)){
            limitCode="";
        }
        prpdRiskLimitPage=prpdRiskLimitRepos.findByClauseCodeLikeAndRiskCodeLikeAndLimitCodeLike("%"+clauseCode+"%","%"+riskCode+"%","%"+limitCode+"%", pageable);
        return prpdRiskLimitPage;
    }

    public PrpdRiskLimit getPrpdRiskLimitById(String id){
        // getOne gives a lazy reference; a missing id fails when the entity is first accessed.
        return prpdRiskLimitRepos.getOne(id);
    }

    public void savePrpdRiskLimit(PrpdRiskLimit prpdRiskLimit){
        // The entity returned by save is dropped.
        prpdRiskLimitRepos.save(prpdRiskLimit);
    }

    public void removePrpdRiskLimitById(String id){
        // Exceptions from the delete are not caught here.
        prpdRiskLimitRepos.delete(id);
    }
}
