/*
 * Transactional service for MetaTemplate records through MetaTemplateRepos. It offers a paged
 * search filtered by code, name and validFlag, a lookup by id, a save, and a soft delete. Every
 * search adds isDelete = false, so templates flagged by removeMetaTemplateById are left out of
 * later searches. The rows themselves stay in the table.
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
import org.springframework.util.StringUtils;

import ralbero.policy.product.model.product.MetaTemplate;
import ralbero.policy.product.repository.product.MetaTemplateRepos;
import ralbero.utils.Lang;

@Service
@Transactional
public class MetaTemplateService {

    @Autowired
    MetaTemplateRepos metaTemplateRepos;

    /**
     * Turns the non-empty fields of metaTemplateVo into AND-joined predicates and pages the
     * matches with pageable.
     */
    public Page<MetaTemplate> findMetaTemplatesByParams(final MetaTemplate metaTemplateVo, Pageable pageable) {
        Specification<MetaTemplate> querySpecifi = new Specification<MetaTemplate>() {
            @Override
            public Predicate toPredicate(Root<MetaTemplate> root, CriteriaQuery<?> criteriaQuery, CriteriaBuilder criteriaBuilder) {
                List<Predicate> predicates = new ArrayList<>();
                // Null or "" skips the filter. Otherwise the code matches as a substring, so "T0"
                // wrapped as "%T0%" finds "AT01".
                if (!StringUtils.isEmpty(metaTemplateVo.getMetaTemplateCode())) {
                    Predicate _metaTemplateCode = criteriaBuilder.like(root.get("metaTemplateCode"), "%" + metaTemplateVo.getMetaTemplateCode() + "%");
                    predicates.add(criteriaBuilder.and(_metaTemplateCode));
                }
                if (!StringUtils.isEmpty(metaTemplateVo.getMetaTemplateName())) {
                    Predicate _metaTemplateName = criteriaBuilder.like(root.get("metaTemplateName"), "%" + metaTemplateVo.getMetaTemplateName() + "%");
                    predicates.add(criteriaBuilder.and(_metaTemplateName));
                }
                // validFlag is compared for equality, not with like.
                if (!StringUtils.isEmpty(metaTemplateVo.getValidFlag())) {
                    Predicate _validFlag = criteriaBuilder.equal(root.get("validFlag"), metaTemplateVo.getValidFlag());
                    predicates.add(criteriaBuilder.and(_validFlag));
                }
                // Always present, so at least one predicate reaches the final and, even when every
                // filter is empty.
                Predicate _isDelete = criteriaBuilder.equal(root.get("isDelete"), false);
                predicates.add(criteriaBuilder.and(_isDelete));
                return criteriaBuilder.and(predicates.toArray(new Predicate[predicates.size()]));
            }
        };
        return metaTemplateRepos.findAll(querySpecifi, pageable);
    }

    /**
     * Despite its name, returns a MetaTemplate by id, or null when findOne finds none.
     */
    public MetaTemplate getMetaDataById(String id) {
        return metaTemplateRepos.findOne(id);
    }

    public MetaTemplate save(MetaTemplate metaTemplate) {
        return metaTemplateRepos.save(metaTemplate);
    }

    /**
     * Sets isDelete, saves and returns the template. An id that Lang.isEmpty rejects returns null
     * with no repository call.
     */
    public MetaTemplate removeMetaTemplateById(String id) {
        if (!Lang.isEmpty(id)) {
            // getOne returns a lazy reference. An unknown id surfaces as an error at setIsDelete,
            // not as null.
            MetaTemplate metaTemplate = metaTemplateRepos.getOne(id);
            metaTemplate.setIsDelete(true);
            metaTemplateRepos.save(metaTemplate);
            return metaTemplate;
        } else {
            return null;
        }
    }

}
