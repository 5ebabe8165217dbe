/*
 * Spring service over PrpdRiskEngageRepos for risk engage records. It runs paged substring
 * searches on riskCode, engageCode and engageCName, and fetches, saves or deletes by id. Unlike
 * the clause services, it tolerates an empty query object and lets delete exceptions reach the
 * caller. Transactions are declared on the class.
 */
package ralbero.policy.product.service.bisicData;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import ralbero.basic.model.PrpdRiskEngage;
import ralbero.basic.repository.PrpdRiskEngageRepos;
import ralbero.utils.Lang;

@Service
@Transactional
public class PrpdRiskEngageService {
    @Autowired
    private PrpdRiskEngageRepos prpdRiskEngageRepos;

    public Page getPrpdRiskEngages(PrpdRiskEngage prpdRiskEngageQuery, Pageable pageable){
        Page<PrpdRiskEngage> prpdRiskEngagePage =null;
        // When Lang.isEmpty reports the query as empty, a new PrpdRiskEngage is used instead, so
        // the getters below run on an object created here.
        if(Lang.isEmpty(prpdRiskEngageQuery)){
            prpdRiskEngageQuery =new PrpdRiskEngage();
        }
        // The filter values are read once into final locals, so the Specification uses them as
        // they were when the method was called.
        final String riskCode = prpdRiskEngageQuery.getRiskCode();
        final String engageCode = prpdRiskEngageQuery.getEngageCode();
        final String engageCName = prpdRiskEngageQuery.getEngageCName();
        Specification querySpecifi= new Specification<PrpdRiskEngage>(){
            @Override
            public Predicate toPredicate(Root<PrpdRiskEngage> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder criteriaBuilder) {
                List<Predicate> predicates = new ArrayList<>();
                // Each non-empty value becomes a contains match, and all of them are ANDed, e.g.
                // riskCode "05" with engageCode "E" needs both substrings to be present.
                if(!Lang.isEmpty(riskCode)){
                    Path<String> _name=root.get("riskCode");
                    Predicate _riskCode= criteriaBuilder.like(_name, "%"+riskCode+"%");
                    predicates.add(criteriaBuilder.and(_riskCode));
                }
                if(!Lang.isEmpty(engageCode)){
                    Path<String> _name=root.get("engageCode");
                    Predicate _engageCode= criteriaBuilder.like(_name, "%"+engageCode+"%");
                    predicates.add(criteriaBuilder.and(_engageCode));
                }
                if(!Lang.isEmpty(engageCName)){
                    Path<String> _name=root.get("engageCName");
                    Predicate _engageCName= criteriaBuilder.like(_name, "%"+engageCName+"%");
                    predicates.add(criteriaBuilder.and(_engageCName));
                }

                // With no values set, the zero-predicate conjunction is true and every row is
                // paged.
                return criteriaBuilder.and(predicates.toArray(new Predicate[predicates.size()]));
            }
        };
        prpdRiskEngagePage=prpdRiskEngageRepos.findAll(querySpecifi,pageable);
        return prpdRiskEngagePage;
    }
    public void  removePrpdRiskEngageById(String id){
        // There is no try/catch here, so a failing delete throws to the caller.
        prpdRiskEngageRepos.delete(id);
    }

    public PrpdRiskEngage getPrpdRiskEngageById(String id){
        // getOne yields a lazy reference, not a loaded row.
        return prpdRiskEngageRepos.getOne(id);
    }

    public void savePrpdRiskItem(PrpdRiskEngage prpdRiskEngage){
        // The entity returned by save is discarded, so callers get nothing back.
        prpdRiskEngageRepos.save(prpdRiskEngage);
    }
}
