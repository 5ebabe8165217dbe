/*
 * Spring service over PrpdRiskItemRepos for risk item records. It lists every item, fetches, saves
 * or deletes an item by id, and runs a paged search with exact-match filters on itemCode and
 * riskCode. Methods share only the repository and run in the class-level transaction.
 */
package ralbero.policy.product.service.bisicData;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import ralbero.basic.model.PrpdRiskItem;
import ralbero.basic.repository.PrpdRiskItemRepos;
import ralbero.utils.Lang;

@Service
@Transactional
public class PrpdRiskItemService {
    @Autowired
    private PrpdRiskItemRepos prpdRiskItemRepos;

    public List<PrpdRiskItem> getAllRiskItems(){
        return prpdRiskItemRepos.findAll();
    }

    public PrpdRiskItem getPrpdRiskItemById(String id){
        // getOne returns a lazy reference; a missing id fails only on first access.
        return prpdRiskItemRepos.getOne(id);
    }
    public void savePrpdRiskItem(PrpdRiskItem prpdRiskItem){
        // The saved entity from save is not returned, so callers get nothing back.
        prpdRiskItemRepos.save(prpdRiskItem);
    }
    public void removePrpdRiskItemById(String id){
        // Exceptions from the delete propagate to the caller.
        prpdRiskItemRepos.delete(id);
    }

    public Page getPrpdRiskItems(String itemCode,String riskCode, Pageable pageable){
        Page<PrpdRiskItem> prpdRiskItemPage =null;
       // Copies go into final locals so the anonymous Specification can capture them.
       final String _itemCode=itemCode;
       final String _riskCode=riskCode;
        Specification querySpecifi= new Specification<PrpdRiskItem>(){
            @Override
            public Predicate toPredicate(Root<PrpdRiskItem> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder criteriaBuilder) {
                List<Predicate> predicates = new ArrayList<>();
                // Equality, not LIKE: itemCode "A1" matches only "A1", not "A10"; empty values add
                // no predicate.
                if(!Lang.isEmpty(_itemCode)){
                    Predicate itemCode= criteriaBuilder.equal(root.get("itemCode"), _itemCode);
                    predicates.add(criteriaBuilder.and(itemCode));
                }
                if(!Lang.isEmpty(_riskCode)){
                    Predicate riskCode= criteriaBuilder.equal(root.get("riskCode"), _riskCode);
                    predicates.add(criteriaBuilder.and(riskCode));
                }
               // With neither code given, the conjunction is true and every item is paged.
               return criteriaBuilder.and(predicates.toArray(new Predicate[predicates.size()]));
            }
        };

        prpdRiskItemPage=prpdRiskItemRepos.findAll(querySpecifi, pageable);
        return prpdRiskItemPage;
    }

}
