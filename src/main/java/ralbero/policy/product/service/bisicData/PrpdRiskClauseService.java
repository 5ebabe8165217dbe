/*
 * Spring service over PrpdRiskClauseRepos for risk clause records. It saves non-empty entities,
 * runs paged substring searches on clauseCode and clauseCName from a query object, and fetches or
 * deletes by id. It also returns every row, rows with validInd "1", or rows with validInd "1" for
 * one riskCode. All methods share the injected repository and the transaction declared on the
 * class.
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

import ralbero.basic.model.PrpdRiskClause;
import ralbero.basic.repository.PrpdRiskClauseRepos;
import ralbero.utils.Lang;

@Service
@Transactional
public class PrpdRiskClauseService {

    @Autowired
    PrpdRiskClauseRepos prpdRiskClauseRepos;

    public PrpdRiskClause save(PrpdRiskClause prpdRiskClause) {
        // The repository is called only when Lang.isEmpty reports the argument as non-empty;
        // otherwise null is returned without saving, so callers must handle a null result.
        if(!Lang.isEmpty(prpdRiskClause)){
            return prpdRiskClauseRepos.save(prpdRiskClause);
        }
        return null;
    }

    public Page<PrpdRiskClause> getPrpdRiskClauses(final PrpdRiskClause prpdRiskClauseVo, Pageable pageable) {
        Page<PrpdRiskClause> prpdRiskClausePage=null;

        // The Specification captures prpdRiskClauseVo and calls its getters only at query time, so
        // it must not be null.
        Specification querySpecifi= new Specification<PrpdRiskClause>(){
            @Override
            public Predicate toPredicate(Root<PrpdRiskClause> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder criteriaBuilder) {
                List<Predicate> predicates = new ArrayList<>();
                // Each non-empty field adds a contains match, e.g. clauseCode "12" gives LIKE
                // '%12%'; both filters set means both must match.
                if(!StringUtils.isEmpty(prpdRiskClauseVo.getClauseCode())){
                    Predicate _clauseCode= criteriaBuilder.like(root.get("clauseCode"), "%"+prpdRiskClauseVo.getClauseCode()+"%");
                    predicates.add(criteriaBuilder.and(_clauseCode));
                }
                if(!StringUtils.isEmpty(prpdRiskClauseVo.getClauseCName())){
                    Predicate _clauseCName= criteriaBuilder.like(root.get("clauseCName"), "%"+prpdRiskClauseVo.getClauseCName()+"%");
                    predicates.add(criteriaBuilder.and(_clauseCName));
                }

                // No filters gives an empty, always-true conjunction, so every row is paged.
                return criteriaBuilder.and(predicates.toArray(new Predicate[predicates.size()]));
            }
        };

        prpdRiskClausePage=prpdRiskClauseRepos.findAll(querySpecifi, pageable);
        return prpdRiskClausePage;
    }

    public PrpdRiskClause getPrpdRiskClauseById(String id) {
        // A lazy reference; a missing id fails only on first access.
        return prpdRiskClauseRepos.getOne(id);
    }

    public void removePrpdRiskClauseById(String id) {
        try {
            // Exceptions are printed and swallowed, so the call returns normally even if nothing
            // was deleted.
            prpdRiskClauseRepos.delete(id);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public List<PrpdRiskClause> getPrpRiskClauses(){
        return prpdRiskClauseRepos.findByValidInd("1");
    }

    public List<PrpdRiskClause> getAll(){
        // Unlike getPrpRiskClauses, this includes rows whatever their validInd.
        return prpdRiskClauseRepos.findAll();
    }

    public List<PrpdRiskClause> getPrpdRiskClausesByRiskCode(String riskCode){
         // riskCode must match exactly, and validInd must be "1".
         return prpdRiskClauseRepos.findByRiskCodeAndValidInd(riskCode, "1");
    }
}
