/*
 * Spring service over PrpdRiskClauseKindRepos for risk clause kind records. It saves records
 * unchanged, runs paged searches that match kindCode and kindName from a query object as
 * substrings, and fetches or deletes records by id, all inside the class-level transaction.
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
import org.springframework.util.StringUtils;

import ralbero.basic.model.PrpdRiskClauseKind;
import ralbero.basic.repository.PrpdRiskClauseKindRepos;

@Service
@Transactional
public class PrpdRiskClauseKindService {

    @Autowired
    PrpdRiskClauseKindRepos prpdRiskClauseKindRepos;

    public PrpdRiskClauseKind save(PrpdRiskClauseKind prpdRiskClauseKind) {

        // The entity is passed straight through; no timestamps or defaults are filled in.
        return prpdRiskClauseKindRepos.save(prpdRiskClauseKind);
    }

    public Page<PrpdRiskClauseKind> getPrpdRiskClauseKinds(final PrpdRiskClauseKind prpdRiskClauseKindVo, Pageable pageable) {
        Page<PrpdRiskClauseKind> prpdRiskClauseKindPage=null;

        // prpdRiskClauseKindVo is captured and read only when the query runs, so it must be
        // non-null.
        Specification querySpecifi= new Specification<PrpdRiskClauseKind>(){
            @Override
            public Predicate toPredicate(Root<PrpdRiskClauseKind> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder criteriaBuilder) {
                List<Predicate> predicates = new ArrayList<>();
                // Blank fields are skipped, e.g. when only kindName "fire" is set, the query
                // carries a single LIKE '%fire%'.
                if(!StringUtils.isEmpty(prpdRiskClauseKindVo.getKindCode())){
                    Predicate _kindCode= criteriaBuilder.like(root.get("kindCode"), "%"+prpdRiskClauseKindVo.getKindCode()+"%");
                    predicates.add(criteriaBuilder.and(_kindCode));
                }
                if(!StringUtils.isEmpty(prpdRiskClauseKindVo.getKindName())){
                    Predicate _kindName= criteriaBuilder.like(root.get("kindName"), "%"+prpdRiskClauseKindVo.getKindName()+"%");
                    predicates.add(criteriaBuilder.and(_kindName));
                }

                // With no filters the conjunction is true and every row is paged.
                return criteriaBuilder.and(predicates.toArray(new Predicate[predicates.size()]));
            }
        };

        prpdRiskClauseKindPage=prpdRiskClauseKindRepos.findAll(querySpecifi, pageable);
        return prpdRiskClauseKindPage;
    }

    public PrpdRiskClauseKind getPrpdRiskClauseKindById(String id) {
        // getOne gives a lazy reference, not a loaded entity.
        return prpdRiskClauseKindRepos.getOne(id);
    }

    public void removePrpdRiskClauseKindById(String id) {
        try {
            // Failures are printed and not propagated to the caller.
            prpdRiskClauseKindRepos.delete(id);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
