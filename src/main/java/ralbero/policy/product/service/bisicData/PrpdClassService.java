/*
 * Spring service over PrpdClassRepos that saves class records with timestamps, runs paged searches
 * built as a JPA Specification from the classCode and classCName of a query object, and looks up
 * or deletes records by id. It also returns lists of rows whose validInd is "1", optionally also
 * filtered by comCode. Every public method runs in the transaction declared on the class, and the
 * injected repository is the only state the methods share.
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

import ralbero.basic.model.PrpdClass;
import ralbero.basic.repository.PrpdClassRepos;
import ralbero.utils.Lang;
import ralbero.utils.data.DateUtils;

@Service
@Transactional
public class PrpdClassService {

    @Autowired
    PrpdClassRepos prpdClassRepos;

    public List<PrpdClass> findByValidInd(){
        return prpdClassRepos.findByValidInd("1");
    }
    public PrpdClass save(PrpdClass prpdClass) {
        // The current time is read once and converted for both setters, so a new record gets
        // identical createTime and updateTime values.
        String nowTim=DateUtils.getNowTime();
        // An empty id marks an insert, so both timestamps are set; for an existing id only
        // updateTime is refreshed and createTime keeps whatever the caller supplied.
        if(Lang.isEmpty(prpdClass.getId())){
            prpdClass.setCreateTime(DateUtils.longStrToDate(nowTim));
            prpdClass.setUpdateTime(DateUtils.longStrToDate(nowTim));
        }else {
            prpdClass.setUpdateTime(DateUtils.longStrToDate(nowTim));
        }

        return prpdClassRepos.save(prpdClass);
    }

    public Page<PrpdClass> getPrpClasss(final PrpdClass prpdClassVo, Pageable pageable) {
        Page<PrpdClass> prpdClassPage=null;
        // The anonymous Specification captures prpdClassVo and calls its getters only when the
        // repository runs the query, so the query object must not be null.
        Specification querySpecifi= new Specification<PrpdClass>(){
            @Override
            public Predicate toPredicate(Root<PrpdClass> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder criteriaBuilder) {
                List<Predicate> predicates = new ArrayList<>();
                // Each non-empty field becomes a contains match, e.g. classCode "01" gives LIKE
                // '%01%'; null or empty fields add no predicate.
                if(!StringUtils.isEmpty(prpdClassVo.getClassCode())){
                    Predicate _classCode= criteriaBuilder.like(root.get("classCode"), "%"+prpdClassVo.getClassCode()+"%");
                    predicates.add(criteriaBuilder.and(_classCode));
                }
                if(!StringUtils.isEmpty(prpdClassVo.getClassCName())){
                    Predicate _classCName= criteriaBuilder.like(root.get("classCName"), "%"+prpdClassVo.getClassCName()+"%");
                    predicates.add(criteriaBuilder.and(_classCName));
                }

                // With no filters the array is empty, and a conjunction of zero predicates is
                // true, so every row is paged.
                return criteriaBuilder.and(predicates.toArray(new Predicate[predicates.size()]));
            }
        };
        prpdClassPage=prpdClassRepos.findAll(querySpecifi, pageable);
        return prpdClassPage;
    }

    public PrpdClass getPrpClassById(String id) {
        // getOne returns a lazy reference, so a missing id surfaces only when the entity's state
        // is first accessed.
        return prpdClassRepos.getOne(id);
    }

    public void removePrpdClassById(String id) {
        try {
            // Any exception from the delete is printed and not rethrown, so the method returns
            // normally whether or not a row was removed.
            prpdClassRepos.delete(id);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Runs the same query as findByValidInd.
     */
    public List<PrpdClass> getPrpClasss(){
        return prpdClassRepos.findByValidInd("1");
    }

    public List<PrpdClass> getPrpdClassByComCode(String comCode){
        // comCode is matched exactly, together with validInd "1".
        return prpdClassRepos.findByValidIndAndComCode("1",comCode);
    }
}
