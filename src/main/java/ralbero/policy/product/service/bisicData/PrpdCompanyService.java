/*
 * Spring service over PrpdCompanyRepos that saves company records with a fresh updateDate and runs
 * paged searches matching comCode, comCName and phoneNumber from a query object as substrings. It
 * also looks up or deletes companies by id and lists rows whose validStatus is "1". Transactions
 * are declared at class level, and the repository field is the only shared state.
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

import ralbero.basic.model.PrpdCompany;
import ralbero.basic.repository.PrpdCompanyRepos;
import ralbero.utils.data.DateUtils;

@Service
@Transactional
public class PrpdCompanyService {

    @Autowired
    PrpdCompanyRepos prpdCompanyRepos;

    public List<PrpdCompany> findByValidStatus(){
        return prpdCompanyRepos.findByValidStatus("1");
    }
    public PrpdCompany save(PrpdCompany prpdCompany) {
        // Only updateDate is written, on inserts and updates alike; no creation time is set here.
        String nowTime=DateUtils.getNowTime();
        prpdCompany.setUpdateDate(DateUtils.longStrToDate(nowTime));

        return prpdCompanyRepos.save(prpdCompany);
    }

    public Page<PrpdCompany> getPrpCompanys(final PrpdCompany prpdCompanyVo, Pageable pageable) {
        Page<PrpdCompany> PrpdCompanyPage=null;
        // The Specification reads prpdCompanyVo when the query executes, so a null query object
        // fails at that point.
        Specification querySpecifi= new Specification<PrpdCompany>(){
            @Override
            public Predicate toPredicate(Root<PrpdCompany> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder criteriaBuilder) {
                List<Predicate> predicates = new ArrayList<>();
                // Filters are joined with AND, e.g. comCode "A" with phoneNumber "55" keeps only
                // rows whose comCode contains "A" and whose phoneNumber contains "55".
                if(!StringUtils.isEmpty(prpdCompanyVo.getComCode())){
                    Predicate _comCode= criteriaBuilder.like(root.get("comCode"), "%"+prpdCompanyVo.getComCode()+"%");
                    predicates.add(criteriaBuilder.and(_comCode));
                }
                if(!StringUtils.isEmpty(prpdCompanyVo.getComCName())){
                    Predicate _comCName= criteriaBuilder.like(root.get("comCName"), "%"+prpdCompanyVo.getComCName()+"%");
                    predicates.add(criteriaBuilder.and(_comCName));
                }
                if(!StringUtils.isEmpty(prpdCompanyVo.getPhoneNumber())){
                    Predicate _phoneNumber= criteriaBuilder.like(root.get("phoneNumber"), "%"+prpdCompanyVo.getPhoneNumber()+"%");
                    predicates.add(criteriaBuilder.and(_phoneNumber));
                }

                // An empty predicate list yields a true conjunction, returning all rows one page
                // at a time.
                return criteriaBuilder.and(predicates.toArray(new Predicate[predicates.size()]));
            }
        };
        PrpdCompanyPage=prpdCompanyRepos.findAll(querySpecifi, pageable);
        return PrpdCompanyPage;
    }

    public List<PrpdCompany> getPrpCompanys(){
        // Same query as findByValidStatus.
        return prpdCompanyRepos.findByValidStatus("1");
    }

    public PrpdCompany getPrpCompanyById(String id) {
        // Returns a lazy reference from getOne; a missing id shows up only when the entity is
        // first accessed.
        return prpdCompanyRepos.getOne(id);
    }

    public void removePrpdCompanyById(String id) {
        try {
            // Exceptions are printed and swallowed, so callers get no signal that the delete
            // failed.
            prpdCompanyRepos.delete(id);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
