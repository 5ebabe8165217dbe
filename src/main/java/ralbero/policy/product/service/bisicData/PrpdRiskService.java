/*
 * Provides database access for PrpdRisk records through PrpdRiskRepos: lookups filtered to a valid
 * indicator of "1" and optionally by comcode and class code, a paged search built as a JPA
 * Criteria specification, save with timestamps, fetch by id and delete. Each public method runs
 * inside the class-level Spring transaction, and the injected repository is the only state.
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

import ralbero.basic.model.PrpdRisk;
import ralbero.basic.repository.PrpdRiskRepos;
import ralbero.utils.Lang;
import ralbero.utils.data.DateUtils;

@Service
@Transactional
public class PrpdRiskService {
    @Autowired
    PrpdRiskRepos prpdRiskRepos;

    public List<PrpdRisk> findByValidInd(){
        return prpdRiskRepos.findByValidInd("1");
    }

    /**
     * A blank id marks a new record, which gets create and update times from the same captured
     * nowTime, so the two are equal; an existing record only has its update time refreshed before
     * the repository persists it.
     */
    public PrpdRisk save(PrpdRisk prpdRisk){
        String nowTime = DateUtils.getNowTime();
        if (Lang.isEmpty(prpdRisk.getId())){
            prpdRisk.setCreateTime(DateUtils.longStrToDate(nowTime));
            prpdRisk.setUpdateTime(DateUtils.longStrToDate(nowTime));
        }else {
           prpdRisk.setUpdateTime(DateUtils.longStrToDate(nowTime));
        }
        return prpdRiskRepos.save(prpdRisk);
    }

    /**
     * Builds a Specification over prpdRiskVo and returns one page. Only a non-empty riskCode or
     * riskCName adds a contains-style LIKE, so a riskCode of "05" matches "0501". With neither
     * set, the empty conjunction matches every row.
     */
    public Page<PrpdRisk> getPrpdRisks(final PrpdRisk prpdRiskVo, Pageable pageable) {
        Page<PrpdRisk> prpdRiskPage = null;

        Specification querySpecifi = new Specification<PrpdRisk>() {
            @Override
            public Predicate toPredicate(Root<PrpdRisk> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder criteriaBuilder) {
                List<Predicate> predicates = new ArrayList<Predicate>();

                if(!StringUtils.isEmpty(prpdRiskVo.getRiskCode())) {
                    Predicate _riskCode = criteriaBuilder.like(root.get("riskCode"),  "%" + prpdRiskVo.getRiskCode() + "%");
                    predicates.add(criteriaBuilder.and(_riskCode));
                }
                if(!StringUtils.isEmpty(prpdRiskVo.getRiskCName())) {
                    Predicate _riskCName = criteriaBuilder.like(root.get("riskCName"),  "%" + prpdRiskVo.getRiskCName() + "%");
                    predicates.add(criteriaBuilder.and(_riskCName));
                }
                return criteriaBuilder.and(predicates.toArray(new Predicate[predicates.size()]));
            }
        };

        prpdRiskPage = prpdRiskRepos.findAll(querySpecifi, pageable);
        return prpdRiskPage;
    }

    /**
     * getOne returns a lazy reference, so a missing id surfaces only when a field of the result is
     * first read.
     */
    public PrpdRisk getPrpdRiskById(String id){
        return prpdRiskRepos.getOne(id) ;
    }

    public void removePrpdRiskById(String id){
        // Any exception from the delete, such as one for an unknown id, is printed and not
        // rethrown, so callers cannot tell whether a row was removed.
        try {
            prpdRiskRepos.delete(id);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public List<PrpdRisk> getAll(){
        return prpdRiskRepos.findAll();
    }

    public List<PrpdRisk> getPrpRisks(){
        return prpdRiskRepos.findByValidInd("1");
    }

    public List<PrpdRisk> getPrpRiskCodeByComcode(String comcode){
        return prpdRiskRepos.findByValidIndAndComcode("1",comcode);
    }

    public List<PrpdRisk> getPrpRiskCodeByComcodeAndClassCode(String comcode,String classCode){
        return prpdRiskRepos.findByValidIndAndComcodeAndClassCode("1",comcode,classCode);
    }

    public List<PrpdRisk> getPrpRiskCodeByClassCode(String classCode){
        return prpdRiskRepos.findByValidIndAndClassCode("1",classCode);
    }
}
