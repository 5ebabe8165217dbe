/*
 * Transactional service for ProductPlanRate rows. It saves, loads by id, runs a paged search and
 * soft-deletes by setting isDelete. The search always requires isDelete = false, so rates flagged
 * by removeProductPlanRateById no longer appear in it. Emptiness checks here use
 * ralbero.utils.string.StringUtils, not Spring's class.
 */
package ralbero.policy.product.service.product;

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

import ralbero.policy.product.model.product.ProductPlanRate;
import ralbero.policy.product.repository.product.ProductPlanRateRepos;
import ralbero.utils.string.StringUtils;

@Service
@Transactional
public class ProductPlanRateService {

    @Autowired
    ProductPlanRateRepos productPlanRateRepos;

    public ProductPlanRate save (ProductPlanRate productPlanRate) {
        return productPlanRateRepos.save(productPlanRate);
    }

    /**
     * Builds AND-joined predicates from the filled fields of rateVo and returns the page that
     * pageable selects.
     */
    public Page<ProductPlanRate> findProductPlanRatesByParams(final ProductPlanRate rateVo, Pageable pageable) {
        Specification<ProductPlanRate> querySpecifi=new Specification<ProductPlanRate>(){
            @Override
            public Predicate toPredicate(Root<ProductPlanRate> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder criteriaBuilder) {
                List<Predicate> predicates = new ArrayList<>();
                if (!StringUtils.isEmpty(rateVo.getProductCode())) {
                    // Product and plan codes match as substrings. "P1" becomes "%P1%" and matches
                    // "AP12".
                    Predicate _productCode = criteriaBuilder.like(root.get("productCode"), "%"+rateVo.getProductCode()+"%");
                    predicates.add(criteriaBuilder.and(_productCode));
                }
                if (!StringUtils.isEmpty(rateVo.getPlanCode())) {
                    Predicate _planCode = criteriaBuilder.like(root.get("planCode"), "%"+rateVo.getPlanCode()+"%");
                    predicates.add(criteriaBuilder.and(_planCode));
                }
                // dayFrom and dayTo are skipped when null or equal to "". Otherwise they must
                // match exactly.
                if (rateVo.getDayFrom()!=null && !"".equals(rateVo.getDayFrom())) {
                    Predicate _dayFrom = criteriaBuilder.equal(root.get("dayFrom"), rateVo.getDayFrom());
                    predicates.add(criteriaBuilder.and(_dayFrom));
                }
                if (rateVo.getDayTo()!=null && !"".equals(rateVo.getDayTo())) {
                    Predicate _dayTo = criteriaBuilder.equal(root.get("dayTo"), rateVo.getDayTo());
                    predicates.add(criteriaBuilder.and(_dayTo));
                }
                // Always added, so even an empty rateVo returns only rates not flagged as deleted.
                Predicate _isDelete = criteriaBuilder.equal(root.get("isDelete"),false);
                predicates.add(criteriaBuilder.and(_isDelete));
                return criteriaBuilder.and(predicates.toArray(new Predicate[predicates.size()]));
            }
        };
        return productPlanRateRepos.findAll(querySpecifi,pageable);
    }


    public ProductPlanRate getProductPlanRateById(String id) {
        return productPlanRateRepos.findOne(id);
    }

    /**
     * Loads the rate with findOne, sets isDelete, saves it and returns it. The row stays in the
     * table.
     */
    public ProductPlanRate removeProductPlanRateById(String id) {
        ProductPlanRate productPlanRate = productPlanRateRepos.findOne(id);
        productPlanRate.setIsDelete(true);
        productPlanRateRepos.save(productPlanRate);
        return productPlanRate;
    }
}
